package unnamed;

import android.content.Context;

/**
 * A task that performs a time based roll over of the current log file.
 */
public class RollOverTask implements Runnable {
	public final Context context;
	public final LogFileManager rollOver;

	public RollOverTask(Context context, LogFileManager rollOver) {
		this.context = context;
		this.rollOver = rollOver;
	}

	@Override
	public void run() {
		try {
			AppLog.info(context,"Performing time based file roll over.");
			if (!rollOver.isRolledOver()) {
				rollOver.rollOver();
			}
		} catch(Exception e) {
			AppLog.error(context, "Failed to roll over file", e);
		}
	}

}
