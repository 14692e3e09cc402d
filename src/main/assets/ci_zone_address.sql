CREATE TABLE IF NOT EXISTS ci_zone_address (id INTEGER PRIMARY KEY, zoneAddressId INTEGER, zone_id VARCHAR(20), name VARCHAR(50), father_id VARCHAR(20));
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (1, 1, '110000', '北京市', '0');
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (2, 2, '310000', '上海市', '0');
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (3, 3, '110101', '东城区', '110000');
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (4, 4, '110105', '朝阳区', '110000');
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (5, 5, '310101', '黄浦区', '310000');
INSERT INTO ci_zone_address (id, zoneAddressId, zone_id, name, father_id) VALUES (6, 6, '310115', '浦东新区', '310000');
