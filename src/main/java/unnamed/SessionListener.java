/*
 * Lifecycle calls, a connection check and registration of an AvahiError listener.
 */
package unnamed;

public interface SessionListener {
   boolean isConnected();

   void start();

   void addListener(AvahiError listener);

   void stop();

   void pause();

   void release();

   void reset();
}
