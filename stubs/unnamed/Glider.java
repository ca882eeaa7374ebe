// Stand-in for the game's rideable pig (not rebuilt here), named Glider by its callers: its steering state, which keeps whether it can boost and how often it did.
package unnamed;

public class Glider extends Entity2 {
    public final FlightState flightState = new FlightState();

    public Glider(World world) {
        super(world);
    }

    public FlightState getFlightState(Object[] args) {
        return this.flightState;
    }

    /** Stand-in for the steering state. */
    public static class FlightState {
        public boolean canReturn = true;
        public int returns;

        public boolean canReturn(Object[] args) {
            return this.canReturn;
        }

        public void returnHome(Object[] args) {
            // Only counts the call; canReturn stays as it was, while the game's state starts a
            // boost here.
            this.returns++;
        }
    }
}
