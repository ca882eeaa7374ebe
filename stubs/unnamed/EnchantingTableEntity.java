// Stand-in for the game's enchanting-table tile entity (not rebuilt here): the tick count, book rotation, page flip and spread fields its renderer reads, as set.
package unnamed;

public class EnchantingTableEntity extends BlockEntity {
    public int tickCount;
    public float rotation;
    public float prevRotation;
    public float pageFlip;
    public float prevPageFlip;
    public float spread;
    public float prevSpread;
}
