package unnamed

import java.util.Random
import kotlin.random.Random as KotlinRandom

/** Random based in Java utility package. */
abstract class RandomDelegate : KotlinRandom() {
  /** Returns the Java Random instance, which is the source of random bits for this generator. */
  abstract fun getRandom(): Random
  
  /**
   * The mask is needed because a shift of 32 acts as 0 on Int, so bitCount 0 would otherwise
   * return the whole int.
   */
  override fun nextBits(bitCount: Int): Int {
    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    return getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
  }
  
  /**
   * Returns a random [Int] number uniformly distributed between 0 (inclusive) and [until] (exclusive).
   *
   * @throws IllegalArgumentException if [until] is not positive.
   */
  override fun nextInt(until: Int): Int = getRandom().nextInt(until)
  
  /**
   * Returns a random [Double] number greater than or equal to 0.0 and less than 1.0.
   */
  override fun nextDouble(): Double = getRandom().nextDouble()
  
  /**
   * Returns a random [Float] number greater than or equal to 0.0 and less than 1.0.
   */
  override fun nextFloat(): Float = getRandom().nextFloat()
  
  override fun nextInt(): Int = getRandom().nextInt()
  
  override fun nextLong(): Long = getRandom().nextLong()
  
  override fun nextBoolean(): Boolean = getRandom().nextBoolean()
  
  /**
   * Fills the given array in place and returns that same array.
   */
  override fun nextBytes(array: ByteArray): ByteArray = array.also { getRandom().nextBytes(it) }
}
