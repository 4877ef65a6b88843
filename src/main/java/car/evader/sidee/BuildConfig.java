package car.evader.sidee;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
