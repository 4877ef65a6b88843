package car.evader.sideeInterfaces;

public interface PlayerCarControlCoordination {
  /**
   * Only the x distance dragged is passed; implementers receive no y value.
   */
  void playerCarCoordinates(float movedX);
}
