package model.item;

public interface Identifiable extends i.g.a.a.a.c.a {

    /**
     * Identifier each implementation exposes; ListItem returns its id field.
     */
    int getId();

    final class Defaults {
        public static final Defaults instance = new Defaults();
    }
}
