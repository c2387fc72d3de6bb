package adapter;

/**
 * One row of a story or category list. Its title is what the row shows.
 */
public class ListItem {
    public final String title;

    public ListItem(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
