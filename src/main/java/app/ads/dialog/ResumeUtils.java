package app.ads.dialog;

import com.najlepsieonlinefilmy.data.model.media.Resume;

// Resume-point arithmetic for the resume bars.
public final class ResumeUtils {

    // Time left to watch: the duration less the saved position.
    public static long getResumeTime(Resume resume, Integer duration) {
        // Both values unbox, so a null duration or position throws; 3600 less 1200 leaves 2400.
        return duration.longValue() - resume.getResumePosition().longValue();
    }
}
