/*
 * Static lists that every screen reads and writes as one shared instance for the life of the
 * process. The two TaskInfo lists are separate from each other.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Photo lists shared between the screens that show them: the photo wall and my album's picked
 * and unpicked photos.
 */
public class SharedLists {
	public static ArrayList<PhotoItem> listItems = new ArrayList<PhotoItem>();
	public static ArrayList<TaskInfo> pendingItems = new ArrayList<TaskInfo>();
	public static ArrayList<TaskInfo> historyItems = new ArrayList<TaskInfo>();
}
