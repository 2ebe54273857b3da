package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LinkMatcher {
    public static q18 parseLink(r0f link) {
        var startingIndex = link.a;

        var openingTag = gy7.b(link);
        if (openingTag == null) return null;

        link = openingTag.a;
        if (!(v26.a(link.b(), ld8.g))) return null;

        link = link.a().a();
        if (v26.a(link.b(0).a, ld8.p)) link = link.a();

        q18 destinationMatch = null;

        if (
            !(v26.a(link.b(0).a, ld8.p)) &&
                !(v26.a(link.b(0).a, ld8.h))
        ) {
            var startIndex = link.a;

            var delimited = v26.a(link.b(0).a, ld8.k);
            var destination = delimited ? link.a() : link;

            var encounteredDestination = false;
            while (destination.b(0).a != null) {
                if (delimited) {
                    if (v26.a(destination.b(0).a, ld8.l))
                        break;
                } else {
                    if (v26.a(destination.b(0).a, ld8.g)) {
                        if (encounteredDestination) break;
                        encounteredDestination = true;
                    }

                    var tag = destination.b();
                    var nextChar = destination.a(1);

                    if (
                        nextChar == '\u0000' ||
                            Character.isSpaceChar(nextChar) ||
                            q01.a(nextChar) ||
                            tag == null
                    ) break;

                    if (tag.equals(ld8.h)) {
                        if (!encounteredDestination) break;
                        encounteredDestination = false;
                    }
                }

                destination = destination.a();
            }

            if (destination.b(0).a != null && !encounteredDestination) {
                destinationMatch = new q18(
                    destination,
                    Collections.singletonList(
                        new b8d(
                            new ez5(startIndex, destination.a + 1),
                            nc8.o
                        )
                    )
                );
            }
        }

        if (destinationMatch != null) {
            link = destinationMatch.a.a();
            if (v26.a(link.b(0).a, ld8.p)) link = link.a();
        }

        // Parsing the title if needed
        q18 dropTitle = null;

        // Checking the first symbol to find which title type it is
        if (!(v26.a(link.b(0).a, ld8.p))) {
            var startIndex = link.a;

            mc8 dropUntilTag = null;
            var titleOpened = true;
            if (v26.a(link.b(0).a, ld8.e) || v26.a(link.b(0).a, ld8.f)) {
                dropUntilTag = link.b(0).a;
            } else if (v26.a(link.b(0).a, ld8.g)) {
                dropUntilTag = ld8.h;
            } else {
                titleOpened = false;
            }

            if (titleOpened) {
                var title = link.a();
                while (title.b(0).a != null && !v26.a(title.b(0).a, dropUntilTag)) {
                    title = title.a();
                }
                if (title.b(0).a != null) {
                    dropTitle = new q18(
                        title,
                        Collections.singletonList(
                            new b8d(new ez5(startIndex, title.a + 1), nc8.p)
                        )
                    );
                }
            }
        }

        if (dropTitle != null) {
            link = dropTitle.a.a();
            if (v26.a(link.b(0).a, ld8.p)) link = link.a();
        }

        if (!(v26.a(link.b(0).a, ld8.h))) {
            return null;
        }

        List destinationMatches;
        if (destinationMatch != null && destinationMatch.b != null) {
            destinationMatches = destinationMatch.b;
        } else destinationMatches = xx3.c;
        ArrayList leftMatches = wb1.b(openingTag.b, destinationMatches);

        List dropTitleMatches;
        if (dropTitle != null && dropTitle.b != null) {
            dropTitleMatches = dropTitle.b;
        } else dropTitleMatches = xx3.c;
        var matchesWithTitle = wb1.b(leftMatches, dropTitleMatches);

        return new q18(
            link,
            wb1.a(
                matchesWithTitle,
                new b8d(
                    new ez5(startingIndex, link.a + 1),
                    nc8.r
                )
            ),
            openingTag.c
        );
    }
}
