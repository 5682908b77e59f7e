// Stand-in for Minecraft 1.15.2's PacketBuffer (a wrapper of a netty ByteBuf), so the mod runs here.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public PacketBuffer writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public PacketBuffer writeByte(int value) {
        buf.writeByte(value);
        return this;
    }

    public byte readByte() {
        return buf.readByte();
    }

    public PacketBuffer writeShort(int value) {
        buf.writeShort(value);
        return this;
    }

    public short readShort() {
        return buf.readShort();
    }

    public PacketBuffer writeFloat(float value) {
        buf.writeFloat(value);
        return this;
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public PacketBuffer writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public PacketBuffer func_179255_a(BlockPos pos) {
        buf.writeLong(pos.func_218275_a());
        return this;
    }

    public BlockPos func_179259_c() {
        return BlockPos.func_218283_e(buf.readLong());
    }

    /**
     * The ordinal goes out as a four-byte int; vanilla writes a VarInt.
     */
    public PacketBuffer func_179249_a(Enum<?> value) {
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T func_179257_a(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    /**
     * The length prefix is a four-byte int with no cap; vanilla writes a VarInt and limits strings
     * to 32767 characters.
     */
    public PacketBuffer func_180714_a(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String func_218666_n() {
        byte[] bytes = new byte[readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public PacketBuffer func_186875_a(int[] values) {
        writeInt(values.length);
        for (int value : values)
            writeInt(value);
        return this;
    }

    public int[] func_186863_b() {
        int[] values = new int[readInt()];
        for (int i = 0; i < values.length; i++)
            values[i] = readInt();
        return values;
    }

    /**
     * Writes a presence flag, then this stub's own tag tree; vanilla writes standard NBT, with a
     * single zero byte for null.
     */
    public PacketBuffer func_150786_a(CompoundNBT tag) {
        writeBoolean(tag != null);
        if (tag != null)
            writeTag(tag);
        return this;
    }

    public CompoundNBT func_150793_b() {
        return readBoolean() ? (CompoundNBT) readTag() : null;
    }

    private void writeTag(INBT tag) {
        writeByte(tag.func_74732_a());
        if (tag instanceof CompoundNBT) {
            // A copy, so that a tag another thread writes meanwhile goes out whole.
            CompoundNBT compound = ((CompoundNBT) tag).func_74737_b();
            writeInt(compound.func_150296_c().size());
            for (String key : compound.func_150296_c()) {
                func_180714_a(key);
                writeTag(compound.func_74781_a(key));
            }
        } else if (tag instanceof ListNBT) {
            writeInt(((ListNBT) tag).size());
            for (INBT element : (ListNBT) tag)
                writeTag(element);
        } else if (tag instanceof StringNBT)
            func_180714_a(((StringNBT) tag).func_150285_a_());
        else if (tag.func_74732_a() == 4)
            buf.writeLong(((NumberNBT) tag).func_209908_j().longValue());
        else
            buf.writeDouble(((NumberNBT) tag).func_209908_j().doubleValue());
    }

    private INBT readTag() {
        byte id = readByte();
        if (id == 10) {
            CompoundNBT compound = new CompoundNBT();
            for (int i = readInt(); i > 0; i--)
                compound.func_218657_a(func_218666_n(), readTag());
            return compound;
        }
        if (id == 9) {
            ListNBT list = new ListNBT();
            for (int i = readInt(); i > 0; i--)
                list.add(readTag());
            return list;
        }
        if (id == 8)
            return StringNBT.func_229705_a_(func_218666_n());
        if (id == 4)
            return new NumberNBT(id, buf.readLong());
        // Other ids are numbers sent as doubles and cast back by id, so an int 7 returns as 7.0,
        // then (int) 7; vanilla NBT writes each number at its own width.
        double value = buf.readDouble();
        Number number = id == 1 ? (Number) (byte) value : id == 2 ? (Number) (short) value : id == 3 ? (Number) (int) value : id == 5 ? (Number) (float) value : (Number) value;
        return new NumberNBT(id, number);
    }
}
