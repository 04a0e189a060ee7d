package bottombar;

/**
 * Only holds the cradle geometry values as mutable fields and adds no methods.
 */
public final class CradleEdgeTreatment extends x8.e_2 implements Cloneable
{
	public float fabMargin;
	public float cornerRadius;
	public float verticalOffset;
	public float horizontalOffset;
	public float radius;
}
