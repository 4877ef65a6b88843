/*
 * Declares one callback with no arguments, so implementers learn nothing about which car was hit.
 */
package car.evader.sideeInterfaces;

public interface BulletsHitListener {
  void bulletHitEnemyCar();
}
