package unnamed;

@ExperimentalApi("The shapes API is currently experimental and subject to change")
public class WaveShape extends PathShape {

  public final float amplitude;

  public WaveShape(float amplitude) {
    super();
    this.amplitude = amplitude;
  }

  @Override
  public void addSegment(float depth, float size, PathBuilder pathBuilder) {
    pathBuilder.moveTo(0, amplitude * size);
    // Both end points lie on a circle of radius amplitude * size. depth is the angle in radians,
    // and angle 0 is the start point.
    pathBuilder.lineTo((float) (Math.sin(depth) * amplitude * size),(float) (Math.cos(depth) * amplitude * size));
  }
}
