/*
 * Represents an element of the binary field GF(2^degree) as a GF(2) polynomial packed into 64-bit
 * words, where bit i of word k is the coefficient of x^(64k+i). Most results are new elements that
 * carry the same degree and exponents, which describe the reduction polynomial x^degree + x^e
 * terms + 1 used by BitPolynomial.reduce and by invert. Addition is XOR, squaring spreads bits
 * with Interleave and multiplication uses a 4-bit table method, each followed by in-place
 * reduction. Division, square roots and repeated squaring are built from these, and inversion runs
 * an extended Euclidean loop against the reduction polynomial.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.raw.Interleave;

final public class BinaryFieldElement extends AbstractF2m
{
   /**
    * Set to 2 when exponents holds a single middle term, which gives a three-term reduction
    * polynomial, and to 3 otherwise.
    */
   public final int polyType;
   public final int degree;
   /**
    * Middle exponents of the reduction polynomial; every element derived from this one shares this
    * array rather than copying it.
    */
   public final int[] exponents;
   /**
    * Several operations hand an operand's polynomial to the result unchanged, such as multiplying
    * by zero or one, squaring zero or inverting one, so these objects must not be changed in
    * place.
    */
   public final BitPolynomial bits;

   /**
    * The arrays are stored as given; bits is expected to be reduced already, since squarePow
    * copies it into a buffer sized from degree.
    */
   public BinaryFieldElement(int degree, int[] exponents, BitPolynomial bits) {
      this.degree = degree;
      this.polyType = exponents.length == 1 ? 2 : 3;
      this.exponents = exponents;
      this.bits = bits;
   }

   @Override
   public final int bitLength() {
      // Code throughout treats degree() as a bit length: 0 for zero and 1 for the constant one.
      return this.bits.degree();
   }

   @Override
   public final boolean isOne() {
      long[] words;
      // One means word 0 is exactly 1 and every higher word is zero.
      if ((words = this.bits.words)[0] != 1L) {
         return false;
      } else {
         for(int index = 1; index < words.length; ++index) {
            if (words[index] != 0L) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final boolean isZero() {
      long[] words = this.bits.words;

      for(int index = 0; index < words.length; ++index) {
         if (words[index] != 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean testBitZero() {
      long[] words;
      // An empty word array counts as zero, so bit zero reads as clear.
      return (words = this.bits.words).length > 0 && (words[0] & 1L) != 0L;
   }

   @Override
   public final BigInteger toBigInteger() {
      BitPolynomial bits = this.bits;
      int usedLength;
      // Zero returns BigInteger zero without building a byte array.
      if ((usedLength = bits.usedLength()) == 0) {
         return ECConstants.ZERO;
      } else {
         int highIndex = usedLength - 1;
         long word = bits.words[highIndex];
         byte[] highBytes = new byte[8];
         int highCount = 0;
         boolean started = false;

         // leading zero bytes of the highest word are skipped
         for(int shift = 7; shift >= 0; --shift) {
            byte value = (byte) (word >>> shift * 8);
            if (started || value != 0) {
               started = true;
               highBytes[highCount++] = value;
            }
         }

         byte[] result;
         // Big-endian layout: the trimmed bytes of the top word come first, then eight bytes for
         // each lower word. Example: words {0x0102, 0x03} give 9 bytes, 03 then 00 00 00 00 00 00
         // 01 02.
         System.arraycopy(highBytes, 0, result = new byte[highIndex * 8 + highCount], 0, highCount);
         int position = highCount;

         for(int wordIndex = usedLength - 2; wordIndex >= 0; --wordIndex) {
            word = bits.words[wordIndex];

            for(int shift = 7; shift >= 0; --shift) {
               result[position++] = (byte)(word >>> shift * 8);
            }
         }

         // Signum 1 keeps a set top bit from being read as a sign.
         return new BigInteger(1, result);
      }
   }

   @Override
   public final int getFieldSize() {
      return this.degree;
   }

   @Override
   public final FieldElement add(FieldElement other) {
      // The clone lets the in-place XOR leave both operands untouched.
      BitPolynomial sum;
      (sum = new BitPolynomial(this.bits.words.clone())).add(((BinaryFieldElement)other).bits);
      return new BinaryFieldElement(this.degree, this.exponents, sum);
   }

   @Override
   public final FieldElement addOne() {
      int degree = this.degree;
      int[] exponents = this.exponents;
      BitPolynomial bits = this.bits;
      BitPolynomial result;
      // An empty array stands for zero, so the sum is a fresh one-word polynomial {1}.
      if (bits.words.length == 0) {
         long[] words;
         (words = new long[1])[0] = 1L;
         result = new BitPolynomial(words);
      } else {
         int length;
         // Copies only the used words but at least one, so a zero value with a nonempty array
         // still has a word 0 to flip; adding one is an XOR of bit 0.
         long[] words = new long[length = Math.max(1, bits.usedLength())];
         long[] source = bits.words;
         System.arraycopy(source, 0, words, 0, Math.min(source.length, length));
         words[0] ^= 1L;
         result = new BitPolynomial(words);
      }

      return new BinaryFieldElement(degree, exponents, result);
   }

   @Override
   public final FieldElement multiply(FieldElement other) {
      int degree = this.degree;
      int[] exponents = this.exponents;
      BitPolynomial result = this.bits;
      BitPolynomial smaller = ((BinaryFieldElement)other).bits;
      int smallerDegree;
      // A zero operand has bit length 0, so the result is that operand's own polynomial.
      if ((smallerDegree = result.degree()) != 0) {
         int largerDegree;
         if ((largerDegree = smaller.degree()) == 0) {
            result = smaller;
         } else {
            // afterwards result holds the operand of larger degree, smaller the other one
            if (smallerDegree > largerDegree) {
               int swap = smallerDegree;
               smallerDegree = largerDegree;
               largerDegree = swap;
            } else {
               BitPolynomial swap = smaller;
               smaller = result;
               result = swap;
            }

            // Word counts follow from bit lengths: a product of bit lengths a and b has a+b-1
            // bits, so 64 and 64 bits give (64+64+62)>>>6 = 2 words.
            int largerWords = largerDegree + 63 >>> 6;
            int productWords = smallerDegree + largerDegree + 62 >>> 6;
            int smallerWords;
            // A one-word smaller operand takes the single-word path; if it is the constant one,
            // result stays the larger operand, unmultiplied.
            if ((smallerWords = smallerDegree + 63 >>> 6) == 1) {
               long word;
               if ((word = smaller.words[0]) != 1L) {
                  long[] product = new long[productWords];
                  BitPolynomial.multiplyWord(word, result.words, largerWords, product);
                  // reduce works on the array in place, and its return value is used as the word
                  // count.
                  int length = BitPolynomial.reduce(product, productWords, degree, exponents);
                  result = new BitPolynomial(length, product);
               }
            } else {
               // table of the 16 multiples of the larger operand by 4-bit values
               int stride = largerDegree + 70 >>> 6;
               int[] offsets = new int[16];
               int tableSize;
               // Each entry is stride words long, which holds the larger operand's bits plus 7
               // spare bits: 3 for a 4-bit multiplier and 4 for the shifted copy, hence +70
               // instead of +63. Entry k sits at offset k*stride, and entry 0 stays zero.
               long[] table = new long[tableSize = stride << 4];
               offsets[1] = stride;
               System.arraycopy(result.words, 0, table, stride, largerWords);
               int offset = stride;

               for(int entry = 2; entry < 16; ++entry) {
                  offsets[entry] = offset += stride;
                  // An even entry is half its index shifted up one bit; an odd entry is entry 1
                  // XOR the entry before it. Example: entry 6 is entry 3 times x, and entry 7 is
                  // entry 6 XOR entry 1.
                  if ((entry & 1) == 0) {
                     BitPolynomial.shiftUp(table, offset >>> 1, table, offset, stride, 1);
                  } else {
                     int previous = offset - stride;

                     for(int index = 0; index < stride; ++index) {
                        table[offset + index] = table[stride + index] ^ table[previous + index];
                     }
                  }
               }

               long[] shiftedTable = new long[tableSize];
               // Shifting the whole table up 4 bits gives every multiple times x^4; the spare bits
               // keep each entry from spilling into the next.
               BitPolynomial.shiftUp(table, 0, shiftedTable, 0, tableSize, 4);
               long[] smallerWordArray = smaller.words;
               int accumulatorSize;
               // Eight bands of productWords each, one per byte position in a word: band k
               // collects terms that still need shifting up by 8k bits.
               long[] accumulator = new long[accumulatorSize = productWords << 3];
               int mask = 15;
               int wordIndex = 0;

               while(wordIndex < smallerWords) {
                  long word = smallerWordArray[wordIndex];
                  // Starts at word wordIndex of band 0 and moves up one band for each byte.
                  int position = wordIndex;

                  while(true) {
                     // The low nibble picks from table and the high nibble from shiftedTable, so
                     // one pass adds the byte's multiple of the larger operand.
                     int low = (int)word & mask;
                     int high = (int)(word >>> 4) & mask;
                     int lowOffset = offsets[low];
                     int highOffset = offsets[high];

                     for(int index = 0; index < stride; ++index) {
                        accumulator[position + index] ^= table[lowOffset + index] ^ shiftedTable[highOffset + index];
                     }

                     // Stops once the remaining bytes are all zero; a zero word still makes one
                     // pass, which adds entry 0, itself zero.
                     if ((word >>>= 8) == 0L) {
                        ++wordIndex;
                        break;
                     }

                     position += productWords;
                  }
               }

               // Horner combination from the top: band 7 shifted up 8 bits is added into band 6,
               // that band into band 5, and so on, leaving the full product in band 0.
               while((accumulatorSize -= productWords) != 0) {
                  BitPolynomial.addShiftedUp(accumulator, accumulatorSize - productWords, accumulator, accumulatorSize, productWords, 8);
               }

               // Only band 0, the first productWords words, is reduced and wrapped.
               int length = BitPolynomial.reduce(accumulator, productWords, degree, exponents);
               result = new BitPolynomial(length, accumulator);
            }
         }
      }

      return new BinaryFieldElement(degree, exponents, result);
   }

   @Override
   public final FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
      // In characteristic 2, subtraction equals addition, so this matches multiplyPlusProduct.
      return multiplyPlusProduct(b, x, y);
   }

   @Override
   public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
      BitPolynomial value = this.bits;
      BitPolynomial bValue = ((BinaryFieldElement)b).bits;
      BitPolynomial xValue = ((BinaryFieldElement)x).bits;
      BitPolynomial yValue = ((BinaryFieldElement)y).bits;
      // multiply takes no field parameters, so both products are unreduced, and reduction happens
      // once on their sum.
      BitPolynomial sum = value.multiply(bValue);
      BitPolynomial product = xValue.multiply(yValue);
      // If the product is one of the operands itself, adding into it in place would change another
      // element's value, so it is cloned first.
      if (sum == value || sum == bValue) {
         sum = new BitPolynomial(sum.words.clone());
      }

      sum.add(product);
      long[] words = sum.words;
      int length;
      // The array is trimmed to the reduced word count when reduction shrinks it.
      if ((length = BitPolynomial.reduce(words, words.length, this.degree, this.exponents)) < words.length) {
         long[] trimmed;
         sum.words = trimmed = new long[length];
         System.arraycopy(words, 0, trimmed, 0, length);
      }

      return new BinaryFieldElement(this.degree, this.exponents, sum);
   }

   @Override
   public final FieldElement divide(FieldElement other) {
      // invert throws IllegalStateException for zero, so dividing by zero fails there.
      return this.multiply(other.invert());
   }

   @Override
   public final FieldElement negate() {
      // In characteristic 2, every element is its own additive inverse.
      return this;
   }

   @Override
   public final FieldElement square() {
      int degree = this.degree;
      int[] exponents = this.exponents;
      BitPolynomial value = this.bits;
      int usedLength;
      // Zero returns an element that shares this polynomial.
      if ((usedLength = value.usedLength()) != 0) {
         int length;
         // Squaring a GF(2) polynomial only spreads its bits. expand32to64 puts a zero between bits,
         // so each 32-bit half fills a word. Example: 0b11 becomes 0b101.
         long[] squared = new long[length = usedLength << 1];
         int index = 0;

         while(index < length) {
            // Word k feeds squared words 2k (its low half) and 2k+1 (its high half).
            long word = value.words[index >>> 1];
            squared[index] = Interleave.expand32to64((int)word);
            squared[index + 1] = Interleave.expand32to64((int)(word >>> 32));
            index += 2;
         }

         value = new BitPolynomial(BitPolynomial.reduce(squared, length, degree, exponents), squared);
      }

      return new BinaryFieldElement(degree, exponents, value);
   }

   @Override
   public final FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
      BitPolynomial value = this.bits;
      BitPolynomial xValue = ((BinaryFieldElement)x).bits;
      BitPolynomial yValue = ((BinaryFieldElement)y).bits;
      int usedLength;
      BitPolynomial squared;
      // A zero value is reused as its own square, which is why the clone check below is needed.
      if ((usedLength = value.usedLength()) == 0) {
         squared = value;
      } else {
         long[] squaredWords = new long[usedLength << 1];

         for(int index = 0; index < squaredWords.length; ++index) {
            squaredWords[index] = Interleave.expand32to64((int)value.words[index >>> 1]);
            ++index;
            squaredWords[index] = Interleave.expand32to64((int)(value.words[index >>> 1] >>> 32));
         }

         squared = new BitPolynomial(squaredWords.length, squaredWords);
      }

      // The product and the square stay unreduced until reduction runs once on their sum.
      BitPolynomial product = xValue.multiply(yValue);
      // Only the zero case reuses value itself; the freshly built squaredWords array is owned
      // here.
      if (squared == value) {
         squared = new BitPolynomial(squared.words.clone());
      }

      squared.add(product);
      long[] words = squared.words;
      int length;
      if ((length = BitPolynomial.reduce(words, words.length, this.degree, this.exponents)) < words.length) {
         long[] trimmed;
         squared.words = trimmed = new long[length];
         System.arraycopy(words, 0, trimmed, 0, length);
      }

      return new BinaryFieldElement(this.degree, this.exponents, squared);
   }

   @Override
   public final FieldElement squarePow(int times) {
      // A count below 1 means no squaring, and this is returned.
      if (times < 1) {
         return this;
      } else {
         int degree = this.degree;
         int[] exponents = this.exponents;
         BitPolynomial value = this.bits;
         int usedLength;
         if ((usedLength = value.usedLength()) != 0) {
            int capacity;
            // Twice the field's word count holds one unreduced square of a reduced value, and the
            // buffer is reused in every round.
            long[] words = new long[capacity = degree + 63 >>> 6 << 1];
            System.arraycopy(value.words, 0, words, 0, usedLength);

            // Each round squares once, so times = 3 yields a^8.
            while(--times >= 0) {
               int position = usedLength << 1;

               // Expands from the top word down, so writing words 2k and 2k+1 never overwrites a
               // lower word that is still to be read.
               while(--usedLength >= 0) {
                  long word = words[usedLength];
                  words[position - 1] = Interleave.expand32to64((int)(word >>> 32));
                  words[position -= 2] = Interleave.expand32to64((int)word);
               }

               // The reduced word count becomes the input length for the next round.
               usedLength = BitPolynomial.reduce(words, capacity, degree, exponents);
            }

            value = new BitPolynomial(usedLength, words);
         }

         return new BinaryFieldElement(degree, exponents, value);
      }
   }

   @Override
   public final FieldElement invert() {
      int degree = this.degree;
      int[] exponents = this.exponents;
      BitPolynomial result = this.bits;
      int valueDegree;
      // Zero has no inverse and falls through to the exception; bit length 1 is the constant one,
      // its own inverse, returned as it is.
      if ((valueDegree = result.degree()) != 0) {
         if (valueDegree != 1) {
            // extended Euclidean algorithm against the field polynomial
            BitPolynomial value = new BitPolynomial(result.words.clone());
            int wordCount = degree + 63 >>> 6;
            BitPolynomial modulus;
            // Builds the reduction polynomial x^degree + x^e for each exponent + 1 as the second
            // Euclidean value.
            long[] modulusWords = (modulus = new BitPolynomial(wordCount)).words;
            modulusWords[degree >>> 6] ^= 1L << (degree & 0x3f);
            int index = exponents.length;

            while(--index >= 0) {
               int exponent = exponents[index];
               modulusWords[exponent >>> 6] ^= 1L << (exponent & 0x3f);
            }

            modulusWords[0] ^= 1L;
            BitPolynomial one;
            (one = new BitPolynomial(wordCount)).words[0] = 1L;
            BitPolynomial zero = new BitPolynomial(wordCount);
            // Bit lengths of the two values; the reduction polynomial has degree+1 bits.
            int[] degrees = new int[]{valueDegree, degree + 1};
            BitPolynomial[] values = new BitPolynomial[]{value, modulus};
            // Each coefficient u keeps u*a equal to its value modulo the reduction polynomial: 1
            // pairs with a, 0 with the polynomial.
            int[] coefficientDegrees = new int[]{1, 0};
            BitPolynomial[] coefficients = new BitPolynomial[]{one, zero};
            int coefficientDegree = 0;
            // current indexes the value being reduced. Its bit length and coefficient length live
            // in currentDegree and coefficientDegree and are written back to the arrays only on a
            // swap; difference stays len(current) minus len(other).
            int current = 1;
            int currentDegree = degrees[1];
            int difference = currentDegree - degrees[0];

            while(true) {
               // A negative difference means the other value is now longer, so the roles swap.
               if (difference < 0) {
                  difference = -difference;
                  degrees[current] = currentDegree;
                  coefficientDegrees[current] = coefficientDegree;
                  int swapped = 1 - current;
                  currentDegree = degrees[swapped];
                  coefficientDegree = coefficientDegrees[swapped];
                  current = swapped;
               }

               BitPolynomial target = values[current];
               int other = 1 - current;
               BitPolynomial source = values[other];
               // XORing the other value shifted up by difference cancels current's top bit.
               int sourceWords = degrees[other] + 63 >>> 6;
               int wordShift = difference >>> 6;
               int bitShift = difference & 0x3f;
               long[] targetWords = target.words;
               if (bitShift == 0) {
                  BitPolynomial.addWords(wordShift, 0, sourceWords, targetWords, source.words);
               } else {
                  long carry;
                  // Bits pushed past the top copied word come back as carry and go into the next
                  // word.
                  if ((carry = BitPolynomial.addShiftedUp(targetWords, wordShift, source.words, 0, sourceWords, bitShift)) != 0L) {
                     target.words[sourceWords + wordShift] ^= carry;
                  }
               }

               BitPolynomial updated = values[current];
               // The top bit was cleared, so only words holding the lower currentDegree-1 bits are
               // scanned; for example, currentDegree 65 scans word 0 alone.
               int scan = currentDegree + 62 >>> 6;
               int newDegree = 0;

               while(scan != 0) {
                  long word;
                  if ((word = updated.words[--scan]) != 0L) {
                     newDegree = BitPolynomial.bitLength(word) + (scan << 6);
                     break;
                  }
               }

               // A zero value ends the loop: the other value is then the gcd, which is 1 when the
               // reduction polynomial is irreducible, so its coefficient is the inverse.
               if (newDegree == 0) {
                  result = coefficients[other];
                  break;
               }

               int otherCoefficientDegree = coefficientDegrees[other];
               BitPolynomial coefficient = coefficients[current];
               BitPolynomial otherCoefficient = coefficients[other];
               int coefficientWords = otherCoefficientDegree + 63 >>> 6;
               long[] coefficientArray = coefficient.words;
               // The same shift on the coefficients keeps u*a equal to the value.
               if (bitShift == 0) {
                  BitPolynomial.addWords(wordShift, 0, coefficientWords, coefficientArray, otherCoefficient.words);
               } else {
                  long carry;
                  if ((carry = BitPolynomial.addShiftedUp(coefficientArray, wordShift, otherCoefficient.words, 0, coefficientWords, bitShift)) != 0L) {
                     coefficient.words[coefficientWords + wordShift] ^= carry;
                  }
               }

               int shiftedDegree;
               // A larger shifted length becomes the new length; an equal one may cancel the top
               // bit, so the length is rescanned; a smaller one leaves it unchanged.
               if ((shiftedDegree = otherCoefficientDegree + difference) > coefficientDegree) {
                  coefficientDegree = shiftedDegree;
               } else if (shiftedDegree == coefficientDegree) {
                  BitPolynomial recomputed = coefficients[current];
                  int position = coefficientDegree + 62 >>> 6;
                  coefficientDegree = 0;

                  while(position != 0) {
                     long word;
                     if ((word = recomputed.words[--position]) != 0L) {
                        coefficientDegree = BitPolynomial.bitLength(word) + (position << 6);
                        break;
                     }
                  }
               }

               // Keeps difference equal to the new len(current) minus len(other): lengths 10 and 7
               // (difference 3) with a new length of 8 give 8-10+3 = 1.
               difference = newDegree - currentDegree + difference;
               currentDegree = newDegree;
            }
         }

         return new BinaryFieldElement(degree, exponents, result);
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public final FieldElement sqrt() {
      long[] words = this.bits.words;

      // Zero and one are their own square roots and return this.
      for(int index = 0; index < words.length; ++index) {
         if (words[index] != 0L) {
            long[] current;
            if ((current = this.bits.words)[0] == 1L) {
               int position = 1;

               while(true) {
                  if (position >= current.length) {
                     return this;
                  }

                  if (current[position] != 0L) {
                     break;
                  }

                  ++position;
               }
            }

            // Since a^(2^degree) = a in GF(2^degree), squaring a^(2^(degree-1)) gives a, so
            // squarePow(degree-1) is the root.
            return this.squarePow(this.degree - 1);
         }
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof BinaryFieldElement)) {
         return false;
      } else {
         BinaryFieldElement element = (BinaryFieldElement)other;
         // Elements of different fields never compare equal, even with identical bits.
         return this.degree == element.degree && this.polyType == element.polyType && Arrays.equals(this.exponents, element.exponents) && this.bits.equals(element.bits);
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.bits.hashCode() ^ this.degree;

      // Exponents are mixed from last to first by multiplying by 257 and XORing, seeded with the
      // length plus one.
      int exponentHash = this.exponents.length + 1;
      for(int position = this.exponents.length; --position >= 0; ) {
         exponentHash = exponentHash * 257 ^ this.exponents[position];
      }

      return hash ^ exponentHash;
   }
}
