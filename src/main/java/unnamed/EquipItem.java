package unnamed;

public class EquipItem extends Item3 {
    private static final String DECODED;

    public EquipItem() {
        this.maxStackSize = 1;
        this.setGroup(new Object[]{Biome.PRIMARY});
    }

    @Override
    public boolean tryStartSleep(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        Player2 player = (Player2)args[1];
        Entity2 entity = (Entity2)args[2];
        if(entity instanceof EquippableEntity) {
            EquippableEntity target = (EquippableEntity)entity;
            if(!target.isEquipped(new Object[0]) && !target.isBlocked(new Object[0])) {
                target.setEquipped(new Object[]{true});
                target.world.playSound(new Object[]{target, DECODED, Float.valueOf(0.5F), Float.valueOf(1.0F)});
                stack.count--;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean checkOccupied(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        Entity2 user = (Entity2)args[1];
        Entity2 other = (Entity2)args[2];
        Player2 player = (Player2)null;
        this.tryStartSleep(new Object[]{stack, player, user});
        return true;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int remaining = length;
        char[] buffer = chars;
        int seed = 109;
        int state;
        if(length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        String decoded;
        while(true) {
            if(state == 0) {
                int key = seed;
                char[] target = buffer;
                int position = index;
                while(true) {
                    char current = target[position];
                    int mask;
                    switch(index % 7) {
                        case 0:
                            mask = 23;
                            break;
                        case 1:
                            mask = 60;
                            break;
                        case 2:
                            mask = 14;
                            break;
                        case 3:
                            mask = 102;
                            break;
                        case 4:
                            mask = 52;
                            break;
                        case 5:
                            mask = 22;
                            break;
                        default:
                            mask = 3;
                            break;
                    }
                    target[position] = (char)(current ^ (key ^ mask));
                    ++index;
                    if(seed != 0) {
                        break;
                    }

                    key = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            if(remaining <= index) {
                decoded = (new String(buffer)).intern();
                break;
            }
            state = 0;
        }

        DECODED = decoded;
    }
}
