/*
 * Links the participant-list presenter to EventListParticipantView through MvpPresenter, adding
 * nothing.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpPresenter;

public interface EventListParticipantPresenterContract extends MvpPresenter<EventListParticipantView> {
}
