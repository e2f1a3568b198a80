package unnamed;

/** A new version is due: MainActivity offers the update. */
public class UpgradeEvent {
}
