/*
 * Builds a level's stages from level data and tracks which stage is active. For each stage, load
 * reads a class index into reader.stageClasses, which is instantiated by reflection, followed by
 * the stage's sprites, input regions and text labels. Every element it creates is registered with
 * ElementRenderer and handed to the stage, and the stage then reads its own remaining data through
 * pickIndex. switchStage makes a stage current after calling resume on the outgoing one, and
 * update ticks only the current stage. stages and current are static and shared by every instance.
 */
package unnamed;

import java.util.ArrayList;

public class StageManager extends LevelModule {
    /**
     * Stages in the order they were read; switchStage and releaseStage index into this list.
     */
    public static ObjectList stages;
    /**
     * Stage ticked by update, or null when no stage is active.
     */
    public static BaseScene current;

    /**
     * The outgoing stage gets resume() before the new one gets start(); switching to the current
     * index calls both on the same stage.
     */
    public static void switchStage(int index) {
        if (current != null) {
            current.resume();
            current = null;
        }
        current = (BaseScene) stages.get(index);
        current.start();
    }

    public static void releaseStage(int index) {
        ((BaseScene) stages.get(index)).resume();
        current = null;
    }

    @Override
    public int load(LevelBase reader) {
        // Per stage: class index, sprites, regions, labels, then the stage's own data read by
        // pickIndex.
        int count = data[position++];
        // A count of 0 or less leaves stages as an earlier load set it.
        if (count > 0) {
            stages = new ObjectList(count);
            for (int stageIndex = 0; stageIndex < count; stageIndex++) {
                // Collects every element this stage creates, from sprites and from regions, for
                // setSprites at the end.
                ArrayList spriteList = new ArrayList();
                int factoryIndex = data[position++];
                BaseScene stage = null;
                // A failed lookup or instantiation is swallowed and leaves stage null, and that
                // null is still added to stages.
                try {
                    Class stageClass = (Class) reader.stageClasses.get(factoryIndex);
                    stage = (BaseScene) stageClass.newInstance();
                } catch (Exception ex) {}
                stages.add(stage);

                int spriteCount = data[position++];
                if (spriteCount > 0) {
                    ObjectList pictureList = new ObjectList(spriteCount);
                    for (int index = 0; index < spriteCount; index++) {
                        // Element.create takes a type code, and parseFrames returns the position
                        // after that element's data.
                        Element element = Element.create(data[position++]);
                        position = element.parseFrames(data, position);
                        pictureList.add(new SpriteHolder(element));
                        ElementRenderer.addElement(element);
                        spriteList.add(element);
                    }
                    stage.setPictures(pictureList);
                }

                // Each region starts with a type code (0, 1 or 2) and an exclusive flag, where
                // only the value 1 means true.
                int actorCount = data[position++];
                if (actorCount > 0) {
                    ObjectList regionList = new ObjectList(actorCount);
                    for (int index = 0; index < actorCount; index++) {
                        int actorType = data[position++];
                        int exclusiveFlag = data[position++];
                        boolean exclusive = false;
                        if (exclusiveFlag == 1) {
                            exclusive = true;
                        }

                        if (actorType == 0) { // DualAreaHandler
                            // The two elements are read in order, but DualAreaHandler receives the
                            // second one first.
                            int listenerIndex = data[position++];
                            Element e1 = Element.create(data[position++]);
                            position = e1.parseFrames(data, position);
                            Element e2 = Element.create(data[position++]);
                            position = e2.parseFrames(data, position);
                            regionList.add(new DualAreaHandler((RegionListener) stage.inputListeners.get(listenerIndex), e2, e1, exclusive));
                            ElementRenderer.addElement(e2);
                            ElementRenderer.addElement(e1);
                            spriteList.add(e2);
                            spriteList.add(e1);
                        } else if (actorType == 1) { // PlainRegion
                            int listenerIndex = data[position++];
                            // Position and size are given in thousandths of the viewport; 500 with
                            // a width of 800 gives 400.
                            double left = (double) data[position++] / 1000 * Viewport.width;
                            double top = (double) data[position++] / 1000 * Viewport.height;
                            double width = (double) data[position++] / 1000 * Viewport.width;
                            double height = (double) data[position++] / 1000 * Viewport.height;
                            PlainRegion region = new PlainRegion((RegionListener) stage.inputListeners.get(listenerIndex), left, top, width, height, exclusive);
                            regionList.add(region);
                        } else if (actorType == 2) {
                            int listenerIndex = data[position++];
                            int condIndex = data[position++];
                            Element e1 = Element.create(data[position++]);
                            position = e1.parseFrames(data, position);
                            Element e2 = Element.create(data[position++]);
                            position = e2.parseFrames(data, position);
                            Element e3 = Element.create(data[position++]);
                            position = e3.parseFrames(data, position);
                            Element e4 = Element.create(data[position++]);
                            position = e4.parseFrames(data, position);
                            MultiHandleRegion region = new MultiHandleRegion((RegionListener) stage.inputListeners.get(listenerIndex), (EnterCondition) stage.pendingItems.get(condIndex), e2, e1, e4, e3, exclusive);
                            regionList.add(region);
                            ElementRenderer.addElement(e2);
                            ElementRenderer.addElement(e1);
                            ElementRenderer.addElement(e4);
                            ElementRenderer.addElement(e3);
                            spriteList.add(e2);
                            spriteList.add(e1);
                            spriteList.add(e4);
                            spriteList.add(e3);
                        }
                    }
                    stage.setRegions(regionList);
                }

                // For each label: a font layout index, an effect type, a text source index (-1 for
                // none), the text length and character ids, then difficulty and position.
                int labelCount = data[position++];
                if (labelCount > 0) {
                    ObjectList labelList = new ObjectList(labelCount);
                    for (int index = 0; index < labelCount; index++) {
                        int charCapacity = data[position++];
                        int effectType = data[position++];
                        TextLabel effect = new TextLabel((FontLayout) FontResources.layouts.get(charCapacity), effectType);
                        int providerIndex = data[position++];
                        if (providerIndex != -1) {
                            effect.setSource((TextSource) stage.textItems.get(providerIndex));
                        }

                        int mapSize = FontResources.charMap.size();
                        int textLen = data[position++];
                        char[] textChars = new char[textLen];
                        int difficulty;
                        double maxX;
                        double baselineY;
                        for (int charIndex = 0; charIndex < textLen; charIndex++) {
                            int needle = data[position++];
                            for (int mapIndex = 0; mapIndex < mapSize; mapIndex++) {
                                if (needle == ((CharIntPair) FontResources.charMap.get(mapIndex)).id) {
                                    textChars[charIndex] = ((CharIntPair) FontResources.charMap.get(mapIndex)).symbol;
                                }
                            }
                        }
                        difficulty = data[position++];
                        // maxX and baselineY use the same thousandths-of-viewport scale as
                        // PlainRegion, so 250 with a height of 400 gives 100.
                        maxX = (double) data[position++] / 1000 * Viewport.width;
                        baselineY = (double) data[position++] / 1000 * Viewport.height;
                        effect.setText(textChars, textLen, difficulty, maxX, baselineY);
                        labelList.add(effect);
                    }
                    stage.setLabels(labelList);
                }

                int elementCount = spriteList.size();
                ObjectList spriteDataList = new ObjectList(elementCount);
                int[] spriteOffsets = new int[elementCount];
                for (int index = 0; index < elementCount; index++) {
                    Element currentElement = (Element) spriteList.get(index);
                    if (currentElement.enabled) {
                        spriteOffsets[index] = 0;
                    } else {
                        spriteOffsets[index] = 1;
                    }
                    // Every element collected in spriteList is passed on in the order it was
                    // added.
                    spriteDataList.add(currentElement);
                }
                stage.setSprites(spriteDataList);
                // pickIndex reads the stage's own data and returns the position where the next
                // stage begins.
                position = stage.pickIndex(data, position);
            }
        }
        return position;
    }

    @Override
    public void update() {
        if (current != null) {
            current.tick();
        }
    }

    @Override
    public void release() {
        stages = null;
        current = null;
    }

    @Override
    public void render() {
    }
}
