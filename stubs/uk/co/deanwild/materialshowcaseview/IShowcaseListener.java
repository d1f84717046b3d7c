// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), written from the
// project's calls: the callbacks a showcase makes when it appears and when it goes away.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
