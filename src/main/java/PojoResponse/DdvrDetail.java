package PojoResponse;

import java.io.Serializable;

/**
 * DVR details of an asset, handed to the DVR viewer as extra \"pojo\".
 */
public class DdvrDetail implements Serializable {
}
