/*
 * An RxJava Action that, when run, saves one of the player's current records through the player's
 * repository. The caseId given at construction chooses whether the resume point or the history
 * entry is written. Each run reads the player's field at that moment, not at construction time, so
 * the player must set currentResume or currentHistory before the action executes.
 */
package app.player.support;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import repository.AnimeRepository;

public final class PlayerTask implements io.reactivex.functions.Action {
    public final EasyPlexMainPlayer player;
    /**
     * Any value besides 0 and 1 is accepted, including negative ones, and lands in the
     * history-saving branches.
     */
    public final int caseId;

    public PlayerTask(EasyPlexMainPlayer player, int caseId) {
        this.caseId = caseId;
        this.player = player;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 store the resume point, all others store the history entry
        switch (caseId) {
            // Cases 0 and 1 run identical code, and so do cases 2 through 6 and the default, so
            // different ids give the same write; for example, caseId 4 and caseId 99 both end in
            // saveHistory on currentHistory.
            case 0: {
                AnimeRepository repository = player.repository;
                Resume resume = player.currentResume;
                repository.resumeDao.saveResume(resume);
                return;
            }
            case 1: {
                AnimeRepository repository = player.repository;
                Resume resume = player.currentResume;
                repository.resumeDao.saveResume(resume);
                return;
            }
            case 2: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
            case 3: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
            case 4: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
            case 5: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
            case 6: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
            default: {
                AnimeRepository repository = player.repository;
                History history = player.currentHistory;
                repository.historyDao.saveHistory(history);
                return;
            }
        }
    }
}
