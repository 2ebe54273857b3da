package unnamed;

/**
 * The receiver of a keyboard action callback.
 */
public interface ImeActionScope {
}
