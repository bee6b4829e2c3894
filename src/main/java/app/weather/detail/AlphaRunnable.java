/*
 * Runnable that fades the fragment's loader to 0.3 when its stored alpha is exactly 1.0, and
 * otherwise back to 1.0.
 */
package app.weather.detail;

/**
 * Toggles the loader between full and faded alpha
 */
public final class AlphaRunnable implements Runnable {
    public final WeatherFragment owner;
    public final float alpha;

    public AlphaRunnable(WeatherFragment owner, float alpha) {
        this.owner = owner;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        owner.fadeLoader(alpha == 1.0f ? 0.3f : 1.0f);
    }
}
