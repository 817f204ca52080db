package PojoResponse;

/**
 * Reply of updateNoticeCounter; the caller reads nothing from it.
 */
public class AddAssetHeader {
}
