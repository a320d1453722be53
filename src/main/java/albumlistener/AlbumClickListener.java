package albumlistener;

/**
 * Tap on the photo at an index of an album row.
 */
public interface AlbumClickListener {

    void onClick(int index);
}
