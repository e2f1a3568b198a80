package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class WaveShape extends CornerTreatment {

  public final float amplitude;

  public WaveShape(float amplitude) {
    super();
    this.amplitude = amplitude;
  }

  @Override
  public void getCornerPath(float depth, float size, ShapePath pathBuilder) {
    pathBuilder.reset(0, amplitude * size);
    // Both end points lie on a circle of radius amplitude * size. depth is the angle in radians,
    // and angle 0 is the start point.
    pathBuilder.lineTo((float) (Math.sin(depth) * amplitude * size),(float) (Math.cos(depth) * amplitude * size));
  }
}
