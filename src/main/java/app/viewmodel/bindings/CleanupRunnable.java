/*
 * Gives an Rx Action that empties one of the repository's local stores when run: kind 0 clears the
 * media DAO, kind 1 the history DAO, and any other kind the resume DAO.
 */
package app.viewmodel.bindings;

import repository.AnimeRepository;

// Runs one of the repository's clearing calls; kind selects which one.
public final class CleanupRunnable implements io.reactivex.functions.Action {
	public final AnimeRepository repository;
	public final int kind;

	public CleanupRunnable(AnimeRepository repository, int kind) {
		this.repository = repository;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: repository.mediaDao.clearAll(); break;
			case 1: repository.historyDao.deleteAll(); break;
			default: repository.resumeDao.deleteAll(); break;
		}
	}
}
