/*
 * Checks the setting value types: StepNumber rounding to its step and parsing text by its value's
 * type, EnumListOption adding, moving, removing and parsing choices, ColorStyle parsing, and
 * TextValue keeping its text. Part gives the list tests three choices whose serialized names are
 * their lowercase names.
 */
package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SettingsTest {
    enum Part implements LabeledEnum {
        A, B, C;

        @Override
        public String getSerializedName(Object[] args) {
            return name().toLowerCase();
        }
    }

    @ParameterizedTest
    @CsvSource({"7, 5, 5", "8, 5, 10", "-3, 5, -5", "7, 0, 0"})
    void integerSettingsAreRoundedToTheirStepAndStayIntegers(int value, int step, int stored) {
        // The value is rounded to a multiple of the step: 7 / 5 = 1.4 gives 5, 8 / 5 = 1.6 gives
        // 10, -3 / 5 = -0.6 gives -5 even though the minimum is 0, and a step of 0 stores 0.
        StepNumber number = new StepNumber("Count", 0, 0, 100, step);
        number.setValue(new Object[]{value});
        assertEquals(Integer.valueOf(stored), number.getValue());
    }

    @Test
    void numbersParseTheirTextByTheCurrentValuesType() {
        StepNumber decimal = new StepNumber("Speed", 1.5, 0.0, 10.0, 0.5);
        // Parsing does not round, so 2.25 comes back as it is, while setValue rounds 2.3 to the
        // 0.5 step, giving 2.5.
        assertEquals(2.25, decimal.parseText(new Object[]{"2.25"}));
        decimal.setValue(new Object[]{2.3});
        assertEquals(2.5, decimal.getValue());
        StepNumber whole = new StepNumber("Count", 3L, 0L, 9L, 1L);
        assertEquals(4L, whole.parseText(new Object[]{"4"}));
        assertThrows(NumberFormatException.class, () -> whole.parseText(new Object[]{"four"}));
    }

    @Test
    void listSettingsAddRemoveAndMoveTheirChoices() {
        EnumListOption parts = new EnumListOption("Parts", Part.values(), Part.A);
        // Starting from A, adding C gives [A, C], and addOrMoveToEnd then moves the existing A
        // behind C.
        parts.add(new Object[]{Part.C});
        parts.addOrMoveToEnd(new Object[]{Part.A});
        assertEquals(Arrays.asList(Part.C, Part.A), parts.getValue());
        assertTrue(parts.contains2(new Object[]{Part.C}));
        parts.remove(new Object[]{Part.C});
        assertFalse(parts.contains2(new Object[]{Part.C}));
        assertEquals(List.of(Part.A), parts.getValue());
    }

    @Test
    void blankedSeparatorsSplitSavedTextIntoSingleCharacters() {
        // the separators were blanked: a list splits "[ab]" between its characters, a colour "255,0,0" likewise
        EnumListOption parts = new EnumListOption("Parts", Part.values());
        // Names match regardless of case, and characters that name no choice, such as the brackets
        // or x, are dropped.
        assertEquals(Arrays.asList(Part.A, Part.B), parts.fromString(new Object[]{"[aB]"}));
        assertEquals(List.of(), parts.parseText(new Object[]{"[x]"}));
        ColorStyle colour = new ColorStyle("Tint", Color.RED);
        // Only 2, 5 and 5 become the components; parseText returns the colour without storing it.
        assertEquals(new Color(2, 5, 5), colour.parseText(new Object[]{"255,0,0"}));
        // "1,2" splits into "1", "," and "2", and the comma fails to parse.
        assertThrows(NumberFormatException.class, () -> colour.parse(new Object[]{"1,2"}));
        assertEquals(Color.RED, colour.getValue());
    }

    @Test
    void textSettingsKeepTheirTextAndResolveToWhatTheyAreGiven() {
        TextValue text = new TextValue("Name", "first");
        assertEquals("first", text.getValue());
        assertEquals("second", text.parseText(new Object[]{"second"}));
        text.setValue(new Object[]{"third"});
        assertEquals("third", text.getValue(new Object[0]));
    }
}
