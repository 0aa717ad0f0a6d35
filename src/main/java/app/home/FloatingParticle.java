/*
 * Holds two floats, both fixed at construction and neither checked nor clamped here.
 */
package app.home;

/**
 * One burst particle as RotatedGraphicsLayer reads it: elevation is its distance in dp, alpha the
 * value scaled by (1 - progress).
 */
public final class FloatingParticle {
    public final float elevation;

    public final float alpha;

    public FloatingParticle(float elevation, float alpha) {
        this.elevation = elevation;
        this.alpha = alpha;
    }
}
