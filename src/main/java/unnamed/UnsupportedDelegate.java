/*
 * Implements ProxyFactory with every method throwing NoSuchMethodError, so no call on it returns.
 */
package unnamed;

public final class UnsupportedDelegate implements ProxyFactory {

  @Override
  public final boolean isSupported() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Callback getCallback() {
    throw new NoSuchMethodError();
  }

  @Override
  public final int getCount() {
    throw new NoSuchMethodError();
  }
}
