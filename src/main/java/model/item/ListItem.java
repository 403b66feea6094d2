/*
 * Mutable list row holding a title, a count, an integer id and a selection flag. It appears in
 * multi-item lists through Identifiable.
 */
package model.item;

public final class ListItem implements Identifiable {
    public String title;
    public int count;
    public int id;
    public boolean selected;

    /**
     * The arguments come id first, then title, count and selected.
     */
    public ListItem(int id, String title, int count, boolean selected) {
        this.title = title;
        this.count = count;
        this.id = id;
        this.selected = selected;
    }

    public final int getCount() {
        return count;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Every ListItem reports view type 1, whatever its fields hold.
        return 1;
    }
}
