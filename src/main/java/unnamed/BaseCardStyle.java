package unnamed;

/**
 * Base of RoundRectStyle, as cardview's CardViewBaseImpl (package-private there): a card style
 * sets up, once, how the shadow drawables draw their rounded rectangles.
 */
public abstract class BaseCardStyle {

    /** Installs this style's ShadowRoundRectDrawable.roundRectHelper. */
    public abstract void configure();
}
