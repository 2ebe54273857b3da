package unnamed;

public abstract class StyleResets {
    public static final ViewModifier resetStyle(ViewModifier modifier, OutlineShape shape) {
        return LayerModifiers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 518143);
    }

    public static final ViewModifier resetStyle(ViewModifier modifier) {
        return LayerModifiers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 520191);
    }
}
