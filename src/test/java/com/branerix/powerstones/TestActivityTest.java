/*
 * Robolectric tests of the 39-question test. answer clicks through every question, checks that the
 * screen finishes and starts the result screen, and returns the stone sent there after a real
 * parcel round trip. One test checks the winner's name, count and image. The other repeats a
 * two-way tie 30 times and expects both tied stones to be drawn.
 */
package com.branerix.powerstones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.branerix.powerstones.Model.stone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void theStoneWithMostPointsGoesToTheResult() {
        // Questions 19 and 1 give Jade and Hematite a point each, 3 and 22 give Lapis lazuli two:
        // Jade leads until Lapis lazuli, later in the stones, passes it.
        stone result = answer(Arrays.asList(19, 1, 3, 22), true);

        assertEquals(stone.Tipos_stones.Lapislazuli, result.getNom());
        assertEquals(2, result.getCount());
        assertEquals(R.drawable.lapislazuli, result.getImg());
    }

    @Test
    public void aTieIsDrawnAtRandomAmongTheTiedStones() {
        // Questions 1 and 3 give Hematite and Lapis lazuli a point each.
        Set<stone.Tipos_stones> drawn = EnumSet.noneOf(stone.Tipos_stones.class);
        // If each draw were an even coin flip, the chance of missing one of the two stones in 30
        // runs would be 2 in 2^30, about 2 in a billion.
        for (int run = 0; run < 30; run++) {
            drawn.add(answer(Arrays.asList(1, 3), false).getNom());
        }
        assertEquals(EnumSet.of(stone.Tipos_stones.Hematite, stone.Tipos_stones.Lapislazuli), drawn);
    }

    /**
     * Answers all 39 questions, the first answer for those listed and the second for the rest,
     * checks that the test screen closes, and returns the stone sent to ResultActivity, read back
     * from a Parcel as another process would.
     */
    private static stone answer(List<Integer> firstAnswers, boolean checkQuestions) {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView question = test.findViewById(R.id.pregunta);
        Set<Integer> first = new HashSet<>(firstAnswers);
        for (int number = 1; number <= 39; number++) {
            if (checkQuestions) {
                // Looks up the string named pregunta followed by the number, so question n must
                // show resource pregunta<n>, in order.
                int text = test.getResources().getIdentifier("pregunta" + number, "string", test.getPackageName());
                assertEquals(test.getString(text), question.getText().toString());
            }
            // Each click must move to the next question at once, because the text check on the
            // next pass reads the view straight away.
            test.findViewById(first.contains(number) ? R.id.liniarOpcio1 : R.id.liniarOpcio2).performClick();
        }

        Intent started = shadowOf(test).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // The last question is gone once its result opens, so it cannot be answered again.
        assertTrue(test.isFinishing());
        // Writing and rereading the intent sends the stone through Parceler's code, instead of
        // returning the same object the activity put in.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Without this, the extras bundle could not find the app's Parcelable classes when the
        // wrapped stone is unpacked.
        received.setExtrasClassLoader(TestActivityTest.class.getClassLoader());
        return Parcels.unwrap(received.getParcelableExtra("resultatTest"));
    }
}
