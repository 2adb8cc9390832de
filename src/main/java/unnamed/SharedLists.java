package unnamed;

import java.util.ArrayList;

public class SharedLists {

    public static ArrayList<PhotoItem> listItems = new ArrayList<PhotoItem>();
    public static ArrayList<TaskInfo> pendingItems;
    public static ArrayList<TaskInfo> historyItems;
}
