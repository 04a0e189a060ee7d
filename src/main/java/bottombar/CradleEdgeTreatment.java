/*
 * Declares five public float fields on a Material EdgeTreatment subclass, with no methods of its
 * own.
 */
package bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class CradleEdgeTreatment extends EdgeTreatment implements Cloneable
{
	public float fabMargin;
	public float cornerRadius;
	public float verticalOffset;
	public float horizontalOffset;
	public float radius;
}
