/*
 * Holds one player option as a category, a name and an int value, plus a display label and a state
 * number that callers read and write through the public fields.
 */
package media.player.source;

public class VideoOptionModel {

    public int state = 0;

    /**
     * No constructor sets label, so getLabel returns null until the field is assigned directly.
     */
    public String label;

    public int category;

    public String name;

    public int valueInt;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
        // state starts at 0 for every new option.
        this.state = 0;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }


    public int getValueInt() {
        return valueInt;
    }


    public String getLabel() {
        return label;
    }

    public int getState() {
        return state;
    }
}
