package media.player.source;

/**
 * label is not set by the constructor and stays null until assigned.
 */
public class VideoOptionModel {

    public int state = 0;

    public String label;

    public int index;

    public String name;

    public int count;

    public VideoOptionModel(int index, String name, int count) {
        this.index = index;
        this.name = name;
        this.count = count;
        // state starts at 0 for every new task.
        this.state = 0;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }


    public int getCount() {
        return count;
    }


    public String getLabel() {
        return label;
    }

    public int getState() {
        return state;
    }
}
