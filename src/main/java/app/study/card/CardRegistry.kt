/*
 * Maps card type keys to their card view classes. The map is built on the first read of
 * cardClasses.
 */
package app.study.card

import com.alvetro.study.home.card.base.AbstractStudyCardView
import com.alvetro.study.home.card.view.StudyBuyCard
import com.alvetro.study.home.card.view.StudyCourseCard
import com.alvetro.study.home.card.view.StudyLogoCard
import com.alvetro.study.home.card.view.StudyMemberCard
import com.alvetro.study.home.card.view.StudyVideoCard

object CardRegistry {

    private val cards: HashMap<String, Class<*>> by lazy {
        HashMap<String, Class<*>>().apply {
            putCard("course", StudyCourseCard::class.java)
            putCard("video", StudyVideoCard::class.java)
            putCard("purchase_member", StudyBuyCard::class.java)
            putCard("trial_member", StudyMemberCard::class.java)
            putCard("card_logo", StudyLogoCard::class.java)
        }
    }

    /**
     * The generic bound lets only AbstractStudyCardView subclasses be registered. A repeated key
     * replaces the earlier class, so the last putCard for a key wins.
     */
    fun <T : AbstractStudyCardView> HashMap<String, Class<*>>.putCard(key: String, cardClass: Class<T>) {
        if (this.containsKey(key)) {
            // an existing entry is overwritten below
        }
        this[key] = cardClass
    }

    /**
     * Returns the single shared map itself, so any change a caller makes is seen by every later
     * caller.
     */
    val cardClasses: HashMap<String, Class<*>> get() {
        return cards
    }
}
