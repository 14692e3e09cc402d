/*
 * Rotates a view about its X or Y axis through a 3D Camera while sliding it along the depth axis,
 * giving a flip effect. initialize must run before any frame because it creates the Camera that
 * applyTransformation reuses. Each frame interpolates the angle and depth, builds the camera
 * matrix into the Transformation, and then moves the pivot to the given center.
 */
package org.garrorio.app.model.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    /**
     * Null until initialize runs; one instance serves every frame, so its state is saved and
     * restored around each use.
     */
    private Camera camera;
    private boolean rotateY;

    public FlipAnimation(float fromDegrees, float toDegrees,
                              float centerX, float centerY, float depth, boolean reverse, boolean rotateY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        this.rotateY = rotateY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear between the two angles; for example, from 0 to 90 at interpolatedTime 0.5 gives
        // 45 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();
        // With reverse, the z offset grows from 0 to depth over the run; otherwise it shrinks from
        // depth to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }

        if (rotateY) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }

        // Writes the camera transform into the Transformation's own matrix, replacing what was
        // there.
        camera.getMatrix(matrix);
        // Undoes this frame's translate and rotate so the next frame starts from the saved camera
        // state.
        camera.restore();

        // Rotate around the given center instead of the view origin
        matrix.preTranslate(-centerX, -centerY);
        // The pre-translation applies before the camera transform and the post-translation after
        // it, so the pair shifts the pivot to (centerX, centerY) and back.
        matrix.postTranslate(centerX, centerY);
    }
}
