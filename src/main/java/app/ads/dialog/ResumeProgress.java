/*
 * Returns totalDuration minus the stored resume position truncated to int; for example, 6000 and
 * 1500 give 4500. A null position throws NullPointerException.
 */
package app.ads.dialog;

import com.najlepsieonlinefilmy.data.model.media.Resume;

public final class ResumeProgress {
    public static int remainingFrom(Resume resume, int totalDuration) {
        return totalDuration - resume.getResumePosition().intValue();
    }
}
