/*
 * Signs and verifies with a hash-based few-time signature over params.treeCount Merkle trees, each
 * of height params.treeHeight. unpackBits splits the message digest into one leaf index per tree.
 * sign reveals each chosen leaf's secret together with the sibling subtree roots on its path.
 * publicKeyFromSignature rehashes each revealed leaf up that path and compresses all tree roots
 * into one value. Both use the same global leaf numbering and address words, so their address
 * writes must stay in step.
 */
package unnamed;

import java.math.BigInteger;
import java.util.LinkedList;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class SecretSharingScheme {
    public final SlhDsaShakeEngine params;

    public SecretSharingScheme(SlhDsaShakeEngine params) {
        this.params = params;
    }

    /**
     * Reads count values of bitsPerValue bits each from bytes, most significant bit first, keeping
     * the unused low bits in buffer. Example: bitsPerValue 3 and a first byte of 10110100 give 101
     * = 5, then 101 = 5, leaving 2 bits buffered. bytes must hold count * bitsPerValue / 8 bytes
     * rounded up, or the read runs past the end and throws.
     */
    public static int[] unpackBits(int bitsPerValue, int count, byte[] bytes) {
        int byteIndex = 0;
        int[] values = new int[count];
        int bufferedBits = 0;
        BigInteger buffer = BigInteger.ZERO;
        for (int index = 0; index < count; index++) {
            while (bufferedBits < bitsPerValue) {
                buffer = buffer.shiftLeft(8).add(BigInteger.valueOf(bytes[byteIndex] & 0xff));
                byteIndex++;
                bufferedBits += 8;
            }
            bufferedBits -= bitsPerValue;
            values[index] = buffer.shiftRight(bufferedBits).mod(BigInteger.valueOf(2L).pow(bitsPerValue)).intValue();
        }
        return values;
    }

    /**
     * For each of params.treeCount trees of 2^treeHeight leaves, the digest picks one leaf. This returns that
     * leaf's secret plus the treeHeight sibling roots from the leaf upward.
     */
    public final ForsTreeSignature[] sign(HashAddress address, byte[] digest, byte[] secretSeed, byte[] publicSeed) {
        HashAddress leafAddress = new HashAddress(address);
        int[] indices = unpackBits(this.params.treeHeight, this.params.treeCount, digest);
        ForsTreeSignature[] signature = new ForsTreeSignature[this.params.treeCount];
        int i = 0;
        while (i < this.params.treeCount) {
            int index = indices[i];
            leafAddress.setTypeAndClear(6);
            Pack.intToBigEndian(Pack.bigEndianToInt(address.bytes, 20), leafAddress.bytes, 20);
            Pack.intToBigEndian(0, leafAddress.bytes, 24);
            // Leaf indices are global: tree i owns i<<treeHeight onward. Example: treeHeight 3, tree 2, local index
            // 5 gives 21.
            Pack.intToBigEndian(index + (i << this.params.treeHeight), leafAddress.bytes, 28);
            byte[] secretLeaf = this.params.prf(leafAddress, publicSeed, secretSeed);
            Pack.intToBigEndian(3, leafAddress.bytes, 16);
            int level = 0;
            byte[][] authPath = new byte[this.params.treeHeight][];
            while (level < this.params.treeHeight) {
                byte[] siblingRoot = null;
                // First leaf of the sibling subtree at this level, found by flipping bit level of
                // index and clearing the bits below it. Example: treeHeight 3, tree 0 and index 5
                // give leaf 4 at level 0, leaves 6 to 7 at level 1 and leaves 0 to 3 at level 2.
                int siblingStart = (i << this.params.treeHeight) + (((index >>> level) ^ 1) << level);
                if (siblingStart >>> level << level == siblingStart) {
                    // Builds the sibling subtree root with a stack of (height, node) entries
                    LinkedList<NodeEntry> stack = new LinkedList<>();
                    HashAddress nodeAddress = new HashAddress(leafAddress);
                    // Hashes 2^level leaves one at a time, merging each with the stack top while
                    // their stored heights match. After the last leaf, exactly one entry remains:
                    // the subtree root.
                    for (int offset = 0; offset < (1 << level); offset++) {
                        nodeAddress.setTypeAndClear(6);
                        Pack.intToBigEndian(Pack.bigEndianToInt(leafAddress.bytes, 20), nodeAddress.bytes, 20);
                        Pack.intToBigEndian(0, nodeAddress.bytes, 24);
                        int nodeIndex = siblingStart + offset;
                        Pack.intToBigEndian(nodeIndex, nodeAddress.bytes, 28);
                        byte[] nodeSecret = this.params.prf(nodeAddress, publicSeed, secretSeed);
                        Pack.intToBigEndian(3, nodeAddress.bytes, 16);
                        byte[] node = this.params.hashOne(nodeAddress, publicSeed, nodeSecret);
                        Pack.intToBigEndian(1, nodeAddress.bytes, 24);
                        int height = 1;
                        while (!stack.isEmpty() && stack.get(0).height == height) {
                            // A merged node is a right child with an odd index, so its index minus
                            // one, halved, gives the parent. Example: leaves 4 and 5 merge at
                            // index 5 into node 2.
                            nodeIndex = (nodeIndex - 1) / 2;
                            Pack.intToBigEndian(nodeIndex, nodeAddress.bytes, 28);
                            node = this.params.hashPair(nodeAddress, publicSeed, stack.remove(0).node, node);
                            height++;
                            Pack.intToBigEndian(height, nodeAddress.bytes, 24);
                        }
                        stack.add(0, new NodeEntry(height, node));
                    }
                    siblingRoot = stack.get(0).node;
                }
                authPath[level] = siblingRoot;
                level++;
            }
            signature[i] = new ForsTreeSignature(secretLeaf, authPath);
            i++;
        }
        return signature;
    }

    /**
     * Walks each leaf up its authentication path to the tree root, then compresses all treeCount roots
     * into one value.
     */
    public final byte[] publicKeyFromSignature(ForsTreeSignature[] signature, byte[] digest, byte[] publicSeed, HashAddress address) {
        byte[][] nodes = new byte[2][];
        byte[][] roots = new byte[this.params.treeCount][];
        int[] indices = unpackBits(this.params.treeHeight, this.params.treeCount, digest);
        for (int i = 0; i < this.params.treeCount; i++) {
            int index = indices[i];
            byte[] secretLeaf = signature[i].secretLeaf;
            // These writes reuse the caller's address object, so its tree height and index words
            // are left changed on return.
            Pack.intToBigEndian(0, address.bytes, 24);
            Pack.intToBigEndian(index + (i << this.params.treeHeight), address.bytes, 28);
            nodes[0] = this.params.hashOne(address, publicSeed, secretLeaf);
            byte[][] authPath = signature[i].authPath;
            Pack.intToBigEndian(index + (i << this.params.treeHeight), address.bytes, 28);
            for (int level = 0; level < this.params.treeHeight; level++) {
                int height = level + 1;
                Pack.intToBigEndian(height, address.bytes, 24);
                // A clear bit means the current node is a left child: the parent index is the
                // index halved, and the path node goes on the right. A set bit puts the path node
                // first and takes (index - 1) / 2. Example: index 5 at level 0 is a right child,
                // so leaf 5 pairs as (leaf 4, leaf 5) under node 2.
                if ((index & (1 << level)) == 0) {
                    Pack.intToBigEndian(Pack.bigEndianToInt(address.bytes, 28) / 2, address.bytes, 28);
                    nodes[1] = this.params.hashPair(address, publicSeed, nodes[0], authPath[level]);
                } else {
                    Pack.intToBigEndian((Pack.bigEndianToInt(address.bytes, 28) - 1) / 2, address.bytes, 28);
                    nodes[1] = this.params.hashPair(address, publicSeed, authPath[level], nodes[0]);
                }
                nodes[0] = nodes[1];
            }
            roots[i] = nodes[0];
        }
        HashAddress rootsAddress = new HashAddress(address);
        // The roots are hashed together under a fresh address of type 4 that keeps only word 20
        // from the caller's address.
        rootsAddress.setTypeAndClear(4);
        Pack.intToBigEndian(Pack.bigEndianToInt(address.bytes, 20), rootsAddress.bytes, 20);
        return this.params.compress(rootsAddress, publicSeed, Arrays.concatenate(roots));
    }
}
