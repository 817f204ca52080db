package PojoResponse;

/**
 * Add-on of a package; GetPackageActivity only declares a field of this type.
 */
public class PdgetAddOn {
}
