package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class CutCornerTreatment extends CornerTreatment {

  public final float size;

  public CutCornerTreatment(float size) {
    this.size = size;
  }

  @Override
  public void getCornerPath(float angle, float interpolation, ShapePath shapePath) {
    shapePath.reset(0, size * interpolation);
    // Both end points lie on a circle of radius size * interpolation. angle is in radians,
    // and angle 0 is the start point.
    shapePath.lineTo((float) (Math.sin(angle) * size * interpolation),(float) (Math.cos(angle) * size * interpolation));
  }
}
