package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

public final class TripleHolder {
  public final Object first;
  public final Object second;
  public final Object third;

  public TripleHolder(Object first, Object second, Object third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Unset slots hold EndOfChain, so a null argument stays distinguishable from an absent one.
   */
  public TripleHolder(Object first) {
    this.first = first;
    this.second = this.third = EndOfChain.INSTANCE;
  }

  public TripleHolder(Object first, Object second) {
    this.first = first;
    this.second = second;
    this.third = EndOfChain.INSTANCE;
  }
}
