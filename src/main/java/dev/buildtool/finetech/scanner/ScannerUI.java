/*
 * Edits the scanner's settings in the client screen opened from ScannerItem. init reads mode,
 * search text, range and structure type from the stack tag. It builds four mode radio buttons,
 * each of which hides every page and shows its own. Closing the screen runs removed(), which
 * writes the edited values back into the tag and sends the tag to the server for the hand holding
 * the scanner. The Start search button closes the screen first, so the settings are saved and sent
 * before the search packet.
 */
package dev.buildtool.finetech.scanner;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.Tools;
import dev.buildtool.finetech.launcher.SearchPacket;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.ButtonGroup;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.Page;
import dev.buildtool.satako.gui.RadioButton;
import dev.buildtool.satako.gui.Screen2;
import dev.buildtool.satako.gui.TextField;
import dev.buildtool.satako.packets.SendItemNBT;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.math.NumberUtils;

public class ScannerUI extends Screen2 {

    ItemStack scanner;
    private ScannerItem.Mode mode;
    private Page pageMob;
    private Page pageStructure;
    private Page pageItem;
    private Page pageBlock;
    private List<Page> pages;
    private TextField searchForField;
    ButtonGroup structureGroup;
    private TextField textFieldRange;

    public ScannerUI(ITextComponent textComponent, ItemStack item) {
        super(textComponent);
        scanner = item;
    }

    @Override
    public void init() {
        super.init();
        // Paired with the same call with false at the end of removed(), so the state set here
        // lasts only while the screen is open.
        minecraft.field_195559_v.func_197967_a(true);
        pages = new ArrayList<>(4);
        CompoundNBT compoundNBT = scanner.func_196082_o();
        // The literal "Mode" is the same key as ScannerItem.SEARCHMODE. A stored byte outside 0..3
        // would index past Mode.values(). A tag without the key reads 0, which selects MOB.
        mode = ScannerItem.Mode.values()[compoundNBT.func_74771_c("Mode")];

        Label labelMode = new Label(0, 0, Tools.translated("search.mode"));
        ButtonGroup buttonGroup = new ButtonGroup();
        RadioButton radioButtonMob = new RadioButton(3,
                labelMode.y + labelMode.getHeight(),
                Tools.translated("entity"));
        // The handlers use the pages and pages fields, which are assigned further down. They work
        // only because clicks arrive after init has finished.
        radioButtonMob.setClickHandler(button -> {
            buttonGroup.setSelected(radioButtonMob);
            mode = ScannerItem.Mode.MOB;
            pages.forEach(Page::hide);
            pageMob.show();
        });

        RadioButton radioButtonStructure = new RadioButton(radioButtonMob.x + radioButtonMob.getWidth(),
                radioButtonMob.getY(), Tools.translated("structure"));
        radioButtonStructure.setClickHandler(button -> {
            buttonGroup.setSelected(radioButtonStructure);
            mode = ScannerItem.Mode.STRUCTURE;
            pages.forEach(Page::hide);
            pageStructure.show();
        });

        RadioButton radioButtonItem = new RadioButton(radioButtonStructure.x + radioButtonStructure.getWidth(),
                radioButtonStructure.getY(),
                Tools.translated("item"));
        radioButtonItem.setClickHandler(button -> {
            buttonGroup.setSelected(radioButtonItem);
            mode = ScannerItem.Mode.ITEM;
            pages.forEach(Page::hide);
            pageItem.show();
        });

        RadioButton radioButtonBlock = new RadioButton(radioButtonItem.x + radioButtonItem.getWidth(),
                radioButtonItem.getY(),
                Tools.translated("block"));
        radioButtonBlock.setClickHandler(button -> {
            buttonGroup.setSelected(radioButtonBlock);
            mode = ScannerItem.Mode.BLOCK;
            pages.forEach(Page::hide);
            pageBlock.show();
        });

        addButton(radioButtonMob);
        addButton(radioButtonStructure);
        addButton(radioButtonItem);
        addButton(radioButtonBlock);
        buttonGroup.add(radioButtonBlock);
        buttonGroup.add(radioButtonItem);
        buttonGroup.add(radioButtonMob);
        buttonGroup.add(radioButtonStructure);
        buttonGroup.connect();

        // The mob, item and block pages share the search field under their own label; the
        // structure page holds one radio button per structure. Range and Start search show always.
        int top = radioButtonMob.getY() + radioButtonMob.getHeight() + 6;
        pageMob = new Page();
        pageStructure = new Page();
        pageItem = new Page();
        pageBlock = new Page();
        pageMob.add(addButton(new Label(3, top, Tools.translated("mob.name"))));
        pageItem.add(addButton(new Label(3, top, Tools.translated("item.name"))));
        pageBlock.add(addButton(new Label(3, top, Tools.translated("block.id"))));
        // One field is shared by the mob, item and block pages. Switching between those modes
        // keeps the typed text, and all three store it under the single SEARCH_FOR key.
        searchForField = addButton(new TextField(3, top + 12, compoundNBT.func_74779_i(ScannerItem.SEARCH_FOR), 120));
        pageMob.add(searchForField);
        pageItem.add(searchForField);
        pageBlock.add(searchForField);
        structureGroup = new ButtonGroup();
        for (int i = 0; i < ScannerItem.ALL_STRUCTURES.size(); i++) {
            // Column i / 5 and row i % 5. For example, i = 7 goes to column 1 and row 2: x = 3 +
            // 110 = 113, y = top + 40. The 15 structures fill three columns, and the last row sits
            // at top + 80.
            RadioButton radioButton = addButton(new RadioButton(3 + i / 5 * 110, top + i % 5 * 20, ScannerItem.ALL_STRUCTURES.get(i)));
            structureGroup.add(radioButton);
            pageStructure.add(radioButton);
            // If the stored type matches no button, nothing is selected. removed() checks for that
            // before it stores a structure.
            if (radioButton.string.equals(compoundNBT.func_74779_i(ScannerItem.STRUCTURE_TYPE)))
                structureGroup.setSelected(radioButton);
        }
        structureGroup.connect();
        // Placed at top + 106, below the structure grid's last row at top + 80, so it does not
        // overlap it on any page.
        Label labelRange = addButton(new Label(3, top + 106, Tools.translated("range")));
        textFieldRange = addButton(new TextField(3, labelRange.y + 12, String.valueOf(compoundNBT.func_74765_d(ScannerItem.RANGE))));

        // Restores the selection and page saved in the tag; the clicked handlers are not called
        // here.
        switch (mode) {
            case ITEM:
                buttonGroup.setSelected(radioButtonItem);
                pageItem.show();
                break;
            case BLOCK:
                buttonGroup.setSelected(radioButtonBlock);
                pageBlock.show();
                break;
            case MOB:
                buttonGroup.setSelected(radioButtonMob);
                pageMob.show();
                break;
            case STRUCTURE:
                buttonGroup.setSelected(radioButtonStructure);
                pageStructure.show();
                break;
        }
        // The list is filled only after the switch. Only the click handlers read it, and they hide
        // every page before showing one.
        pages.add(pageStructure);
        pages.add(pageBlock);
        pages.add(pageItem);
        pages.add(pageMob);

        // Placed 20 pixels right of the search field, level with the range field.
        BetterButton startSearch = new BetterButton(
                searchForField.getX() + searchForField.getWidth() + 20,
                textFieldRange.getY(),
                Tools.translated("start.search"),
                button -> {
                    // Range text that is not a short counts as 0. A range of 0 or less sends
                    // nothing, keeps the screen open and messages the player.
                    short range = NumberUtils.toShort(textFieldRange.func_146179_b());
                    if (range > 0) {
                        // Closing first leads to removed(), which saves and sends the settings
                        // before the search, so the server's result is not overwritten.
                        onClose();
                        if (mode == ScannerItem.Mode.STRUCTURE) {
                            FT.CHANNEL.sendToServer(new SearchPacket(mode, range,
                                    structureGroup.getSelected().string));
                        } else {
                            // In mob, item and block mode, empty search text sends no packet even
                            // though the screen has already closed.
                            if (!searchForField.func_146179_b().isEmpty()) {
                                FT.CHANNEL.sendToServer(new SearchPacket(mode, range, searchForField.func_146179_b()));
                            }
                        }
                    } else minecraft.field_71439_g.func_145747_a(new TranslationTextComponent("ft.zero.range"));
                }
        );
        addButton(startSearch);
    }

    @Override
    public void removed() {
        // Range is stored even when it is zero or negative, because only searching rejects it;
        // text that is not a short keeps the stored range.
        CompoundNBT compoundNBT = scanner.func_196082_o();
        // The mode saved here is the last radio button clicked, or the stored mode if none was
        // clicked.
        compoundNBT.func_74774_a(ScannerItem.SEARCHMODE, (byte) mode.ordinal());
        compoundNBT.func_74778_a(ScannerItem.SEARCH_FOR, searchForField.func_146179_b());
        compoundNBT.func_74777_a(ScannerItem.RANGE, NumberUtils.toShort(textFieldRange.func_146179_b(), compoundNBT.func_74765_d(ScannerItem.RANGE)));
        RadioButton selected = structureGroup.getSelected();
        if (selected != null)
            compoundNBT.func_74778_a(ScannerItem.STRUCTURE_TYPE, selected.getMessage());
        // The edits change only the client's copy of the stack until this packet carries the tag
        // to the server.
        Satako.CHANNEL.sendToServer(new SendItemNBT(compoundNBT, Functions.getHandHoldingItem(minecraft.field_71439_g, FineItems.scanner)));
        minecraft.field_195559_v.func_197967_a(false);
    }

}
