CREATE TABLE IF NOT EXISTS me_secretary_ability_dictionary (id INTEGER PRIMARY KEY, name VARCHAR(50), code VARCHAR(50), pictureUrl VARCHAR(100));
INSERT INTO me_secretary_ability_dictionary (id, name, code, pictureUrl) VALUES (1, '跑腿', 'errand', 'ability1.png');
INSERT INTO me_secretary_ability_dictionary (id, name, code, pictureUrl) VALUES (2, '订餐', 'meal', 'ability2.png');
INSERT INTO me_secretary_ability_dictionary (id, name, code, pictureUrl) VALUES (3, '购物', 'shopping', 'ability3.png');
INSERT INTO me_secretary_ability_dictionary (id, name, code, pictureUrl) VALUES (4, '家政', 'housework', 'ability4.png');
