package e.u.d.a.c;

/**
 * A list item that names its own view type.
 */
public interface ItemTypeProvider {

    int getItemType();
}
