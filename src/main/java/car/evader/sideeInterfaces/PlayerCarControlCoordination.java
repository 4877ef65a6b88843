package car.evader.sideeInterfaces;

public interface PlayerCarControlCoordination {
  /**
   * Only an x position is passed; implementers receive no y value.
   */
  void playerCarCoordinates(float xPosition);
}
