package dispatch;

// Pipeline-wide settings: the mode the pipeline runs in.
public final class Settings {

    /**
     * One value for the whole process; a change applies to every pipeline.
     */
    public static int mode;

    private Settings() {
    }
}
