package unnamed;

import java.math.BigInteger;
import java.util.LinkedList;

public final class SecretSharingScheme {
    public final yjc params;

    public SecretSharingScheme(yjc params) {
        this.params = params;
    }

    /**
     * Reads count unsigned values of bitsPerValue bits each, most significant bit first. Example:
     * bitsPerValue 4 over {0xAB} yields 10 then 11. bytes must hold at least count*bitsPerValue/8
     * bytes, rounded up, or indexing throws.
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
            // Older bits stay in the buffer; the modulo by 2^bitsPerValue masks them off.
            values[index] = buffer.shiftRight(bufferedBits).mod(BigInteger.valueOf(2L).pow(bitsPerValue)).intValue();
        }
        return values;
    }

    /**
     * For each of params.h trees of 2^g leaves, the digest picks one leaf. This returns that
     * leaf's secret plus the g sibling roots from the leaf upward.
     */
    public final qjc[] buildShares(liAF address, byte[] digest, byte[] secretSeed, byte[] publicSeed) {
        liAF leafAddress = new liAF(address);
        int[] indices = unpackBits(this.params.g, this.params.h, digest);
        qjc[] shares = new qjc[this.params.h];
        int i = 0;
        while (i < this.params.h) {
            int index = indices[i];
            leafAddress.a(6);
            co9.a(co9.a(20, address.a), 20, leafAddress.a);
            co9.a(0, 24, leafAddress.a);
            // Leaf indices are global: tree i owns i<<g onward. Example: g 3, tree 2, local index
            // 5 gives 21.
            co9.a(index + (i << this.params.g), 28, leafAddress.a);
            byte[] secretLeaf = this.params.b(leafAddress, publicSeed, secretSeed);
            co9.a(3, 16, leafAddress.a);
            int level = 0;
            byte[][] authPath = new byte[this.params.g][];
            while (level < this.params.g) {
                byte[] seedLeaf = null;
                // Flips bit level of the index and aligns to a 2^level block. Example: index 5,
                // level 1 gives (2^1)<<1, leaves 6 and 7.
                int siblingStart = (i << this.params.g) + (((index >>> level) ^ 1) << level);
                if (siblingStart >>> level << level == siblingStart) {
                    // Builds the sibling subtree root with a stack of (height, node) entries
                    LinkedList linkedList = new LinkedList();
                    liAF nodeAddress = new liAF(leafAddress);
                    // Leaves are merged left to right. Equal-height stack heads combine into their
                    // parent, so the head ends as the sibling subtree root.
                    for (int offset = 0; offset < (1 << level); offset++) {
                        nodeAddress.a(6);
                        co9.a(co9.a(20, leafAddress.a), 20, nodeAddress.a);
                        co9.a(0, 24, nodeAddress.a);
                        int nodeIndex = siblingStart + offset;
                        co9.a(nodeIndex, 28, nodeAddress.a);
                        byte[] nodeSecret = this.params.b(nodeAddress, publicSeed, secretSeed);
                        co9.a(3, 16, nodeAddress.a);
                        byte[] node = this.params.a(nodeAddress, publicSeed, nodeSecret);
                        co9.a(1, 24, nodeAddress.a);
                        int height = 1;
                        while (!linkedList.isEmpty() && ((q69) linkedList.get(0)).b == height) {
                            nodeIndex = (nodeIndex - 1) / 2;
                            co9.a(nodeIndex, 28, nodeAddress.a);
                            node = this.params.a(nodeAddress, publicSeed, ((q69) linkedList.remove(0)).a, node);
                            height++;
                            co9.a(height, 24, nodeAddress.a);
                        }
                        linkedList.add(0, new q69(height, node));
                    }
                    seedLeaf = ((q69) linkedList.get(0)).a;
                }
                authPath[level] = seedLeaf;
                level++;
            }
            shares[i] = new qjc(secretLeaf, authPath);
            i++;
        }
        return shares;
    }

    /**
     * Walks each leaf up its authentication path to the tree root, then compresses all h roots
     * into one value.
     */
    public final byte[] reconstructKey(qjc[] shares, byte[] digest, byte[] publicSeed, liAF address) {
        byte[][] nodes = new byte[2][];
        byte[][] roots = new byte[this.params.h][];
        int[] indices = unpackBits(this.params.g, this.params.h, digest);
        for (int i = 0; i < this.params.h; i++) {
            int index = indices[i];
            byte[] secretLeaf = shares[i].b;
            // Writes into the caller's address, which keeps the last tree's values afterwards.
            co9.a(0, 24, address.a);
            co9.a(index + (i << this.params.g), 28, address.a);
            nodes[0] = this.params.a(address, publicSeed, secretLeaf);
            byte[][] authPath = shares[i].a;
            co9.a(index + (i << this.params.g), 28, address.a);
            for (int level = 0; level < this.params.g; level++) {
                int height = level + 1;
                co9.a(height, 24, address.a);
                // A clear bit means the current node is a left child and hashes first; otherwise
                // the path node goes first.
                if ((index & (1 << level)) == 0) {
                    co9.a(co9.a(28, address.a) / 2, 28, address.a);
                    nodes[1] = this.params.a(address, publicSeed, nodes[0], authPath[level]);
                } else {
                    co9.a((co9.a(28, address.a) - 1) / 2, 28, address.a);
                    nodes[1] = this.params.a(address, publicSeed, authPath[level], nodes[0]);
                }
                nodes[0] = nodes[1];
            }
            roots[i] = nodes[0];
        }
        liAF rootsAddress = new liAF(address);
        rootsAddress.a(4);
        co9.a(co9.a(20, address.a), 20, rootsAddress.a);
        return this.params.c(rootsAddress, publicSeed, Edjs.a(roots));
    }
}
